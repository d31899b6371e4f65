/*
 * Glyph metadata: a mutable state value and its fixed flatbuffer table.
 */
package glyph;

import flatbuffer.Table;

public class GlyphMetadata {
    public int glyphState;
    public final Table table;

    public GlyphMetadata(Table table) {
        this.table = table;
    }

    public Table getMetadataTable() {
        return table;
    }
}
