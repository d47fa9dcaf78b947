// Stand-in for merged library internals (Play services ClientSettings where PlatformUtils names it)
package com.google.crypto.tink.internal;

public class p_2 {
}
