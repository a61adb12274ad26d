/*
 * Shows membership plans as selectable price cards and passes the price text and position of a
 * tapped card to ItemSelectListener. The card at selectedPosition gets the selected background and
 * colours, and the others get the plain ones. A tap only reports; the highlight moves when the
 * owner calls setSelectedPosition, which redraws every card. Views are looked up on each bind
 * because the holder keeps none.
 */
package com.elvelio.jj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.pro.R;
import com.elvelio.mycommon.model.VIPType;

import java.util.List;

public class VIPItemAdapter extends RecyclerView.Adapter {
    public List<VIPType> types;
    public Context context;
    public ItemSelectListener listener;
    /**
     * There is no range check: a value outside 0 to getItemCount()-1 leaves every card unselected.
     */
    public int selectedPosition = 0;

    public VIPItemAdapter(List<VIPType> types, Context context) {
        this.types = types;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(String money, int position);
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VIPType type = types.get(position);
        // Null entries still count in getItemCount but are left unbound, so a reused view keeps
        // what it last showed.
        if (type != null) {
            View rl_body = holder.itemView.findViewById(R.id.rl_body);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
            TextView tv_oldPrice = holder.itemView.findViewById(R.id.tv_oldPrice);
            ImageView img_bg = holder.itemView.findViewById(R.id.img_bg);
            TextView tvTag = holder.itemView.findViewById(2131298256);
            TextView tv_jingle = holder.itemView.findViewById(R.id.tv_jingle);

            // Full width, wrapped height and layout weight 1 within a LinearLayout parent.
            rl_body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv_name.setText(type.getName());
            // Prices are shown as given after the ￥ sign, with no formatting, so a price of "19.9"
            // shows ￥19.9.
            tv_price.setText("￥" + type.getPrice());
            tv_oldPrice.setText("￥" + type.getOldPrice());
            // OR-ing keeps the existing paint flags and adds the strike-through, so repeated binds
            // leave the flags unchanged.
            tv_oldPrice.setPaintFlags(tv_oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // An empty or null jingle blanks the text, so a reused view drops an earlier plan's
            // jingle.
            if (TextUtils.isEmpty(type.getJingle())) {
                tv_price.setText("￥" + type.getPrice());
                tv_jingle.setText("");
            } else {
                tv_price.setText("￥" + type.getPrice());
                tv_jingle.setText(type.getJingle());
            }


            // Only positions 0 to 2 get tag text; the others show none.
            switch (position) {
                case 0:
                    tvTag.setText("新用户特惠");
                    break;
                case 1:
                    tvTag.setText("超低折扣");
                    break;
                case 2:
                    tvTag.setText("标准折扣");
                    break;
                default:
                    tvTag.setText("");
            }

            // Both branches set the same four properties, so a reused view is fully restyled
            // whichever state it had before.
            if (selectedPosition == position) {
                rl_body.setBackgroundResource(R.drawable.corners_r5_ffe8af_selected);
                tvTag.setBackgroundResource(2131232342);
                tv_oldPrice.setTextColor(context.getResources().getColor(R.color.primary));
                tv_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                tv_name.setTextColor(context.getResources().getColor(R.color.gray_666666));
                tv_oldPrice.setTextColor(context.getResources().getColor(R.color.gray_999999));
                tvTag.setBackgroundResource(2131232341);
                rl_body.setBackgroundResource(R.drawable.corners_r5_ffffff);
            }

            rl_body.setOnClickListener(v -> onItemClick(type, position, v));
        }
    }

    private void onItemClick(VIPType type, int position, View v) {
        // Passes the plan's price text, not the VIPType itself, along with the position.
        // setOnItemSelectListener must be called before the first tap, because listener is used
        // directly.
        listener.onItemSelected(type.getPrice(), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_type_list, parent, false);
        return new ViewHolder(row);
    }
}
