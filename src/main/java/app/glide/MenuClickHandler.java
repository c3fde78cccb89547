/*
 * Handles clicks on one activity's menu and shortcut views, and each instance is bound to one code
 * at construction. Codes 0 and 1 open a URL from the stored config in a Custom Tab, codes 2 and 4
 * start fixed screens, and codes 3 and 5 either start a screen or first check storage permissions,
 * depending on the API level. Code 6 shows a popup menu anchored on the menu button, and any other
 * code opens MainActivity the same way code 4 does.
 */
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

import databinding.ActivityBinding;

import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsIntent;

import prefs.PrefsHelper;

public final class MenuClickHandler implements View.OnClickListener {

    public final int action;
    public final MyAdActivity activity;

    public MenuClickHandler(MyAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Gson returns null for the empty default, so codes 0 and 1 need KEY_ALL_APPS to
                // hold the config JSON.
                ConfigRes config = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(config.getGame().getUrl()));
                return;
            }
            case 1: {
                ConfigRes config = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(config.getQuiz().getUrl()));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, TexttoplayActivity.class));
                return;
            }
            case 3: {
                // From API 33 on, the screen opens directly. On older levels Dexter first checks
                // both storage permissions, and whatever follows the result is left to the
                // listener that gets the activity and 0. Errors go to ConfigObserver with 2, and
                // onSameThread makes the callbacks run on the calling thread.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startActivity(new Intent(activity, Select_Activity.class));
                } else {
                    Dexter.withActivity(activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionListener(activity, 0)).withErrorListener(new ConfigObserver(activity, 2)).onSameThread().check();
                }
                return;
            }
            case 4: {
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            case 5: {
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startActivity(new Intent(activity, MyArtCreationActivity.class));
                } else {
                    // Same check as code 3, but the permission listener gets selector 1 and the
                    // error listener gets selector 0.
                    Dexter.withActivity(activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionListener(activity, 1)).withErrorListener(new ConfigObserver(activity, 0)).onSameThread().check();
                }
                return;
            }
            case 6: {
                ActivityBinding binding = activity.binding;
                // A binding that was never set throws here, so the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PopupMenu popupMenu = new PopupMenu(activity, (ImageView) binding.menuButton);
                popupMenu.getMenuInflater().inflate(2131689472, popupMenu.getMenu());
                // Clicks on the menu's items go to ConfigObserver with selector 1.
                popupMenu.setOnMenuItemClickListener(new ConfigObserver(activity, 1));
                popupMenu.show();
                return;
            }
            default: {
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
        }
    }
}
