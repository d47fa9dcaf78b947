// Stand-in for a library enum stored by ordinal (its entries are not known)
package app.sync2;

public enum EnumKind {
}
