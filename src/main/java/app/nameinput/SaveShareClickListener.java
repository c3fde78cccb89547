/*
 * Click handler for the save screen, where kind picks an action on the saved picture at
 * picturePath or on the screen's form. Kinds 0, 9 and the default share to one named app after
 * checking that it is installed; 8 shares to any matching app; 7 offers "Set as"; 1, 3 and 4 open
 * web pages; 2 goes back; 5 compresses and uploads the picture with template data; 6 adds a
 * category and rebuilds the spinner. Shared pictures go out as FileProvider content Uris with read
 * grants, and most failures end in a toast.
 */
package app.nameinput;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.browser.customtabs.CustomTabsIntent;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import prefs.PrefsHelper;

import id.zelory.compressor.Compressor;
import com.google.gson.Gson;
import com.main.SaveActivity;

import java.io.File;
import java.util.Iterator;

public final class SaveShareClickListener implements View.OnClickListener {
    public final SaveActivity activity;
    public final int kind;

    public SaveShareClickListener(SaveActivity saveActivity, int kind) {
        this.kind = kind;
        this.activity = saveActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Intent intent2;
        Uri uri;
        final SaveActivity saveActivity = this.activity;
        switch (this.kind) {
            case 0:
                saveActivity.getClass();
                try {
                    // getPackageInfo throws NameNotFoundException when the app is absent, which
                    // leads to the "not installed" toast; flag 1 is GET_ACTIVITIES.
                    saveActivity.getPackageManager().getPackageInfo("com.whatsapp", 1);
                    try {
                        // The authority, package name plus ".provider", must match the app's
                        // declared provider; getUriForFile throws IllegalArgumentException for a
                        // file outside its paths, and the inner catch turns that into the generic
                        // toast.
                        Uri whatsappUri = FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", new File(saveActivity.picturePath));
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, granted to that one package
                        // before launch.
                        saveActivity.grantUriPermission("com.whatsapp", whatsappUri, 1);
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.putExtra("android.intent.extra.TEXT", "\nInstall app here:\nhttps://play.google.com/store/apps/details?id=com.example.app\n");
                        intent.putExtra("android.intent.extra.STREAM", whatsappUri);
                        intent.setPackage("com.whatsapp");
                        // Flag 1 here adds the same read grant to the intent itself.
                        intent.addFlags(1);
                        saveActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(saveActivity, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(saveActivity, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                saveActivity.getClass();
                intent2 = new Intent("android.intent.action.VIEW");
                uri = Uri.parse("https://instagram.com/sample_account");
                intent2.setData(uri);
                saveActivity.startActivity(intent2);
                return;
            case 2:
                saveActivity.onBackPressed();
                return;
            case 3:
                // The URL comes from configData's game entry and opens in a Custom Tab.
                new CustomTabsIntent.Builder().build().launchUrl(saveActivity, Uri.parse(saveActivity.configData.getGame().getUrl()));
                return;
            case 4:
                // Same as kind 3, but with configData's quiz entry.
                new CustomTabsIntent.Builder().build().launchUrl(saveActivity, Uri.parse(saveActivity.configData.getQuiz().getUrl()));
                return;
            case 5:
                saveActivity.getClass();
                try {
                    // Any "file:" prefix is stripped so File gets a plain path; Compressor writes
                    // a compressed copy, and that copy is what gets uploaded.
                    File compressed = new Compressor(saveActivity).compressToFile(new File(saveActivity.picturePath.replace("file:", "")));
                    MediaType imageType = MediaType.parse("image/*");
                    RequestBody fileBody = RequestBody.create(imageType, new File(compressed.getAbsolutePath()));
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", compressed.getName(), fileBody);
                    // The template JSON comes from prefs and defaults to an empty string when none
                    // is stored.
                    RequestBody templateBody = RequestBody.create(MediaType.parse("text/plain"), PrefsHelper.getString("KEY_TEMPLATE_JSON", ""));
                    // The request sends four parts: the file, the template JSON, pendingCategory
                    // and the fixed text NAMEART. enqueue runs it asynchronously, and
                    // NameResultCallback kind 0 receives the response on the save screen.
                    ApiClient.instance.getValue().getService().uploadJsonData("https://uploads.example/DataUploadAdmin/UploadData.php", filePart, templateBody, RequestBody.create(MediaType.parse("text/plain"), saveActivity.pendingCategory), RequestBody.create(MediaType.parse("text/plain"), "NAMEART")).enqueue(new NameResultCallback(saveActivity, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                // The title text is appended as typed, even if it is empty or a repeat, and the
                // whole list is stored as JSON under ADD_TEMPLATE_CATEGORY.
                saveActivity.categoryList.add(saveActivity.titleEditText.getText().toString());
                PrefsHelper.putString("ADD_TEMPLATE_CATEGORY", new Gson().toJson(saveActivity.categoryList));
                // A new adapter is built over the same list so the spinner shows the added entry.
                ArrayAdapter adapter = new ArrayAdapter(saveActivity, android.R.layout.simple_spinner_item, saveActivity.categoryList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                saveActivity.categorySpinner.setAdapter(adapter);
                return;
            case 7:
                try {
                    // ATTACH_DATA asks other apps to use the image, for example as a wallpaper or
                    // contact photo, through the "Set as:" chooser.
                    Intent attachIntent = new Intent("android.intent.action.ATTACH_DATA");
                    attachIntent.addCategory("android.intent.category.DEFAULT");
                    // Like the share kinds, the picture goes as the FileProvider's Uri, readable by the app chosen.
                    attachIntent.setDataAndType(FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", new File(saveActivity.picturePath)), "image/jpeg");
                    attachIntent.addFlags(1);
                    attachIntent.putExtra("mimeType", "image/jpeg");
                    saveActivity.startActivity(Intent.createChooser(attachIntent, "Set as:"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(saveActivity, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 8:
                saveActivity.getClass();
                try {
                    Uri shareUri = FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", new File(saveActivity.picturePath));
                    intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/jpeg");
                    intent2.putExtra("android.intent.extra.TEXT", "\nInstall app here:\nhttps://play.google.com/store/apps/details?id=com.example.app\n");
                    intent2.putExtra("android.intent.extra.STREAM", shareUri);
                    intent2.addFlags(1);
                    // 65536 is MATCH_DEFAULT_ONLY. Read access goes to every app that can handle
                    // the share, because the user's choice is not known yet.
                    Iterator it = saveActivity.getPackageManager().queryIntentActivities(intent2, 65536).iterator();
                    while (it.hasNext()) {
                        saveActivity.grantUriPermission(((ResolveInfo) it.next()).activityInfo.packageName, shareUri, 1);
                    }
                    // No chooser is wrapped around the intent, so the system's resolver decides
                    // how to offer the matching apps.
                    saveActivity.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(saveActivity, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 9:
                saveActivity.getClass();
                try {
                    // The install check comes first, so a missing app gets its own toast before
                    // any Uri is built.
                    saveActivity.getPackageManager().getPackageInfo("com.instagram.android", 1);
                    Uri instagramUri = FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", new File(saveActivity.picturePath));
                    saveActivity.grantUriPermission("com.instagram.android", instagramUri, 1);
                    Intent instagramIntent = new Intent("android.intent.action.SEND");
                    instagramIntent.setType("image/jpeg");
                    instagramIntent.putExtra("android.intent.extra.STREAM", instagramUri);
                    instagramIntent.setPackage("com.instagram.android");
                    instagramIntent.addFlags(1);
                    saveActivity.startActivity(instagramIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(saveActivity, "Instagram is not installed", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(saveActivity, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                saveActivity.getClass();
                try {
                    // The default kind follows the same steps as kind 9, but for the Facebook
                    // package.
                    saveActivity.getPackageManager().getPackageInfo("com.facebook.katana", 1);
                    Uri facebookUri = FileProvider.getUriForFile(saveActivity, saveActivity.getPackageName() + ".provider", new File(saveActivity.picturePath));
                    saveActivity.grantUriPermission("com.facebook.katana", facebookUri, 1);
                    Intent facebookIntent = new Intent("android.intent.action.SEND");
                    facebookIntent.setType("image/jpeg");
                    facebookIntent.putExtra("android.intent.extra.STREAM", facebookUri);
                    facebookIntent.setPackage("com.facebook.katana");
                    facebookIntent.addFlags(1);
                    saveActivity.startActivity(facebookIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(saveActivity, "Facebook is not installed", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(saveActivity, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }
}
