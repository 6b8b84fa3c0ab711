package resources;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Fixed integer id; code that looks up this tag relies on the exact value.
     */
    public static final int view_tree_view_model_store_owner = 2131362935;
}
