/*
 * Shows a horizontal strip of one category's template images and keeps each image's JSON data at
 * the same index. The constructor splits both fields on "@@@", prefixes each image with the path
 * from CipherClient and reverses both lists. A tap goes to RowClickListener with mode 7 and the
 * tapped position.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.network.pojo.GetTemplateDataRes;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.idik.lib.cipher.so.CipherClient;

public final class TemplateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList imagePaths = new ArrayList();
    public final ArrayList jsonDataList = new ArrayList();

    public TemplateImageAdapter(Context context, GetTemplateDataRes getTemplateDataRes) {
        this.context = context;
        String templatePath = CipherClient.getTemplatePath();
        // Images and their JSON data are "@@@"-separated lists
        for (String image : getTemplateDataRes.getImg().split("@@@")) {
            imagePaths.add(templatePath + image);
        }
        // Both lists are reversed so they stay paired by index: images "a@@@b" and data "x@@@y"
        // become [path+b, path+a] and [y, x]. The pairing holds only when both strings split into
        // the same number of parts.
        Collections.reverse(imagePaths);
        jsonDataList.addAll(Arrays.asList(getTemplateDataRes.getJsonData().split("@@@")));
        Collections.reverse(jsonDataList);
    }

    @Override
    public final int getItemCount() {
        // The item count follows the image list alone, not the JSON list.
        return imagePaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageHolder imageHolder = (ImageHolder) holder;
        com.bumptech.glide.Glide.with(context).load((String) imagePaths.get(i)).into(imageHolder.image);
        imageHolder.image.setOnClickListener(new RowClickListener(this, i, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558588, recyclerView, false);
        ImageHolder imageHolder = new ImageHolder(view);
        imageHolder.image = (ImageView) view.findViewById(2131362341);
        return imageHolder;
    }
}
