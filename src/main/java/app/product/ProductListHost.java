package app.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a View-based member page that MemViewController fills and listens to (a Java
 * interface, so the controller reads them in property form).
 */
public interface ProductListHost {
    CheckBox getAgreementCheckBox();

    LinearLayout getLinerLayoutCheckProtocol();

    TextView getPayButton();

    View getBackView();

    TextView getProductDesc();

    RecyclerView getProductItem();

    TextView getTvMemServiceDesc();

    TextView getTvProtocol();

    TextView getTvSubInstructions();
}
