package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the meaning-theme list item (a ConstraintLayout holding one image). */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public ItemBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
