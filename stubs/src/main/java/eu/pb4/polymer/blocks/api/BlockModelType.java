// Stand-in for Polymer's eu.pb4.polymer.blocks.api.BlockModelType.
package eu.pb4.polymer.blocks.api;

public enum BlockModelType {
    FULL_BLOCK,
    TRIPWIRE_BLOCK_FLAT
}
