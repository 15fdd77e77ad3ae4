/*
 * RecyclerView adapter over a list of UpdatePhotoInfo with one trailing add cell. getItemCount
 * adds that cell while the list is below selectMax, and onBindViewHolder treats the position equal
 * to the list size as that cell. Picked cells load localPath, show a delete button that reports
 * the holder's current position to OnIvDelClickListener, and show a duration label for videos.
 * Every image click goes to onAddPicClickListener: the add cell calls onAddPicClick and picked
 * cells call onPicClick.
 */
package com.ralrero.user.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.ralrero.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures or video of a post, followed by an "add" cell while fewer than
 * selectMax are picked. It shows the caller's list itself; setList redraws, other changes the caller notifies.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick();
    }

    public interface OnIvDelClickListener {
        void onDel(View view, int position);
    }

    private final Context context;
    private final onAddPicClickListener addListener;
    private OnIvDelClickListener delListener;
    /**
     * The list starts empty so the count works before setList; setList keeps the caller's
     * reference rather than a copy.
     */
    private List<UpdatePhotoInfo> list = new ArrayList<>();
    /**
     * The default is nine; setSelectMax does not redraw, so a change shows only after the next
     * notify.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<UpdatePhotoInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<UpdatePhotoInfo> getData() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnIvDelClick(OnIvDelClickListener delListener) {
        this.delListener = delListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picked items give 4 cells, while nine picked give 9 cells and no
        // add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This branch is reached only while the list is below selectMax, since otherwise no
        // position equals the size.
        if (position == list.size()) {
            holder.image.setImageResource(R.mipmap.ic_add_photo);
            // Both views are hidden explicitly because one holder may be reused for picked cells
            // and for the add cell.
            holder.del.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        UpdatePhotoInfo info = list.get(position);
        ImageLoaderUtils.display(context, holder.image, info.localPath, R.mipmap.ic_default_wide);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(v -> {
            if (delListener != null) {
                // The position is read when the click happens, so it stays right after earlier
                // items were removed and notified.
                delListener.onDel(v, holder.getAdapterPosition());
            }
        });
        // A non-null videoUrl marks a video; the duration text is always set but is visible only
        // then.
        holder.duration.setVisibility(info.videoUrl != null ? View.VISIBLE : View.GONE);
        // videoTime is treated as milliseconds: 125000 gives 125 seconds, shown as 02:05.
        long seconds = info.videoTime / 1000;
        holder.duration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        // The click listener is set again on every bind, because a recycled holder may still carry
        // the add cell's listener.
        holder.image.setOnClickListener(v -> addListener.onPicClick());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;
        final TextView duration;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            del = view.findViewById(R.id.iv_del);
            duration = view.findViewById(R.id.tv_duration);
        }
    }
}
