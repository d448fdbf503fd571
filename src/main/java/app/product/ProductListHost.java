package app.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of a membership page that {@code MemViewController} binds its product list and buttons to. */
public interface ProductListHost {
    RecyclerView getProductItem();
    TextView getPayButton();
    CheckBox getAgreementCheckBox();
    LinearLayout getLinerLayoutCheckProtocol();
    View getBackView();
    TextView getProductDesc();
    TextView getTvProtocol();
    TextView getTvMemServiceDesc();
    TextView getTvSubInstructions();
    /**
     * The defaults return null, so a page with no restore button or own layout manager need not
     * override these.
     */
    default View getRestoreVipView() { return null; }
    default RecyclerView.LayoutManager getProductAdapterLayoutManager() { return null; }
}
