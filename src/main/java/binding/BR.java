package binding;

/** Ids of the data-binding variables of the account screens' layouts. */
public class BR {
    /**
     * Id 0, _all, stands for every variable when a change is notified.
     */
    public static final int _all = 0;
    public static final int registerState = 1;
    public static final int viewModel = 2;
}
