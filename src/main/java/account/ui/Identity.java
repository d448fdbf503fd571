package account.ui;

// Shared identity contract
public  interface Identity {
    /**
     * Both texts are supplied by implementers; no null rule is enforced here.
     */
    String getPrimaryText();
    String getSecondaryText();
}
