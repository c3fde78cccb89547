package app.editor;

import android.view.LayoutInflater;
import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;

import com.bumptech.glide.Glide;

import android.view.ViewGroup;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] assetNames;
    public Context context;

    @Override
    public final int getItemCount() {
        // If assetNames was never assigned, this throws a NullPointerException on the first
        // layout.
        return assetNames.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, final int i) {
        StickerHolder stickerHolder = (StickerHolder) recyclerHolder;
        // Each entry is a file name relative to stickers/type2, so it must not begin with a slash.
        Glide.with(this.context).load(Uri.parse("file:///android_asset/stickers/type2/" + this.assetNames[i])).into(stickerHolder.image);
        stickerHolder.image.setOnClickListener(new ItemClickListener(this, i,5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new StickerHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131558598, recyclerView, false));
    }
}
