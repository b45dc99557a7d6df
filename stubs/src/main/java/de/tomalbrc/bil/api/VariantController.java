// Stand-in for BIL's variant controller: the model variant an entity shows.
package de.tomalbrc.bil.api;

public class VariantController {
    private String variant = "default";

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getVariant() {
        return this.variant;
    }
}
