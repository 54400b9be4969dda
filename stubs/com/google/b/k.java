// Stand-in shim: Internal.EnumLiteMap of the protobuf 2.x lite runtime under its shrunk name (com.google.b.k).
// The app's maps declare no members, so neither does this.
package com.google.b;

public interface k {
}
