/*
 * Shows material items as image tiles, each with a circular avatar, and passes the tapped position
 * and model to mOnItemClickListener. addAll either replaces the models or appends a page of them.
 * Binding picks the tile image, sizes it from the screen width, and loads both images with Glide.
 * Each row's click listener is kept as its tag, so binding can update the position it reports.
 */
package com.elvelio.jj.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.pro.R;
import com.dalrivio.publik.adapter.BaseRVAdapter;
import com.elvelio.mycommon.model.MaterialModel;

import app.common.dialog.CircleTransform;
import app.session.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends BaseRVAdapter<MaterialAdapter.ViewHolder> {

    public List<MaterialModel> models = new ArrayList<>();
    public LayoutInflater inflater;

    /**
     * Set only through the two-argument constructor. It chooses which placeholder and error image
     * the tile load uses, not the image's shape.
     */
    public boolean round = false;

    public MaterialAdapter(Context context) {
    }

    public MaterialAdapter(Context context, boolean round) {
        this.round = round;
    }

    /**
     * Works as paging: a true firstRequest drops the current models before adding, while false
     * appends. Null or empty input adds nothing but still triggers a redraw.
     */
    public void addAll(List<MaterialModel> models, boolean firstRequest) {
        if (firstRequest)
            this.models.clear();
        if (models != null && models.size() > 0) {
            this.models.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public MaterialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View row = inflater.inflate(R.layout.item_material_list, parent, false);
        // the listener is kept as the tag so binding can update its position
        ItemClickListener listener = new ItemClickListener();
        row.setOnClickListener(listener);
        row.setTag(listener);
        return new MaterialAdapter.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MaterialAdapter.ViewHolder holder, int position) {
        ItemClickListener listener = (ItemClickListener) holder.itemView.getTag();
        listener.setPosition(position);
        MaterialModel model = models.get(position);
        String url = "";
        // videos show their cover image, pictures themselves
        if (model.getPathUrl().contains("mp4")) {
            url = model.getCoverImg();
        } else {
            url = model.getPathUrl();
        }
        // Tile width is a third, and height a half, of the screen width minus 60, using integer
        // division. For example, a 1080-wide screen gives (1080-60)/3 = 340 wide by 1020/2 = 510
        // tall.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((DisplayUtil.getScreenWidth() - 60) / 3, (DisplayUtil.getScreenWidth() - 60) / 2, Gravity.CENTER_HORIZONTAL);
        holder.image.setLayoutParams(params);
        // The tile starts from this fixed image before Glide shows its placeholder and then the
        // loaded bitmap or error image.
        holder.image.setImageResource(2131100125);
        if (round) {
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(url).placeholder(2131623971)
                    .error(2131623971)
                    .into(holder.image);

        } else {
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(url).placeholder(R.drawable.ic_corner_load_error)
                    .error(R.drawable.ic_corner_load_error)
                    .into(holder.image);
        }
        // The avatar is always cropped to a circle by CircleTransform, whatever the round flag.
        Glide.with(holder.itemView.getContext())
                .load(model.getAvatar()).transform(new CircleTransform())
                .placeholder(R.mipmap.ic_holder_4)
                .into(holder.circleImage);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView circleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131296953);
            circleImage = itemView.findViewById(R.id.circle);
        }

    }

    public class ItemClickListener extends BaseItemClickListener {
        @Override
        public void onClick(View view) {
            // lastCheck is updated to the tapped position even when no listener is set.
            lastCheck = position;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, models.get(position));
            }
        }
    }
}
