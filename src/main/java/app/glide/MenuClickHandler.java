package app.glide;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.MyAdActivity;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.main.MainActivity;
import com.main.MyArtCreationActivity;
import com.main.TexttoplayActivity;
import com.ralvivik.ConfigRes;
import com.fendano.activity.Select_Activity;

import databinding.ActivityMyAdBinding;

import j.o_2;
import j.z_2;

import k.x_2;

import prefs.PrefsHelper;

/**
 * action selects the menu entry. Values above 6 fall to the default branch, which starts
 * MainActivity just like 4.
 */
public final class MenuClickHandler implements View.OnClickListener {

    public final int action;
    public final MyAdActivity activity;

    public MenuClickHandler(MyAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MyAdActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Requires a config saved under KEY_ALL_APPS. With the empty default, Gson yields
                // null and getGame() throws.
                ConfigRes config = (ConfigRes) new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                new n.k_2().a().b(activity, Uri.parse(config.getGame().getUrl()));
                return;
            }
            case 1: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the same stored config as case 0 but opens the quiz URL.
                ConfigRes config = (ConfigRes) new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                new n.k_2().a().b(activity, Uri.parse(config.getQuiz().getUrl()));
                return;
            }
            case 2: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, TexttoplayActivity.class));
                return;
            }
            case 3: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // From API 33 the screen opens directly. Earlier versions first request the two
                // storage permissions, and PermissionsListener variant 0 receives the result.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startActivity(new Intent(activity, Select_Activity.class));
                } else {
                    Dexter.withActivity(activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionsListener(activity, 0)).withErrorListener(new ActivityCallbacks(activity, 2)).onSameThread().check();
                }
                return;
            }
            case 4: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            case 5: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same as case 3, but with listener variant 1 and error callback variant 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startActivity(new Intent(activity, MyArtCreationActivity.class));
                } else {
                    Dexter.withActivity(activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionsListener(activity, 1)).withErrorListener(new ActivityCallbacks(activity, 0)).onSameThread().check();
                }
                return;
            }
            case 6: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMyAdBinding binding = activity.binding;
                // A null binding ends in throw null, which raises a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                x_2 popupMenu = new x_2(activity, (ImageView) binding.menuButton, null);
                // The menu items are inflated and the selection callback is set before the popup
                // is shown.
                new i.i_2(activity).inflate(2131689472, (o_2) popupMenu.c);
                popupMenu.f = new ActivityCallbacks(activity, 1);
                z_2 helper = (z_2) popupMenu.e;
                // When b() returns true, the click ends here without the anchor check or d(0, 0,
                // false, false).
                if (helper.b()) {
                    return;
                }
                // the popup helper needs an anchor view before it can be shown
                if (helper.f == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                helper.d(0, 0, false, false);
                return;
            }
            default: {
                int flag = MyAdActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
        }
    }
}
