// Stand-in for a non-public internal of androidx.emoji2 (TypefaceEmojiRasterizer) that merged library code here refers to: only the members it calls.
package emoji;

/**
 * One emoji of the metadata. The low two bits of flags cache whether the font draws it (0
 * unchecked, 1 no, 2 yes); bit 4 marks an excluded emoji.
 */
public class GlyphInfo {
    public int flags;
    public boolean defaultEmoji;
    public final MetadataItem metadataItem;

    public GlyphInfo(MetadataItem metadataItem) {
        this.metadataItem = metadataItem;
    }

    public MetadataItem getMetadataItem() {
        return metadataItem;
    }
}
