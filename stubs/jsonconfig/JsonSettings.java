// Stand-in for kotlinx-serialization's Json
package jsonconfig;

public class JsonSettings {
}
