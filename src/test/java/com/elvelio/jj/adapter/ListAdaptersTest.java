/*
 * Robolectric tests of four RecyclerView adapters, each shown in a plain AppCompatActivity through
 * show. show attaches a fresh list and runs the main looper so rows are laid out before any
 * assertion. Rows are read back by view id, and colors are read by casting drawables to
 * GradientDrawable. Taps are gathered as strings in the shared taps list so their order can be
 * compared. Stores are reset before each test and Glide is torn down after it.
 */
package com.elvelio.jj.adapter;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.pro.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.mycommon.model.MaterialModel;
import com.elvelio.mycommon.model.TeachBean;
import com.elvelio.mycommon.model.VIPType;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tutorial, material, VIP-plan and upload lists, each in an activity's RecyclerView with its own row layout. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private final Gson gson = new Gson();
    private AppCompatActivity activity;
    /**
     * Click callbacks append title@position here, in the order they fire.
     */
    private final List<Object> taps = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears the app-wide store singletons so data from another test does not leak in.
        TestSupport.freshStores();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Releases Glide's process-wide instance so the next test builds a new one with default
        // request settings.
        Glide.tearDown();
    }

    /**
     * Setting the content view replaces any earlier list. Idling the main looper lets the layout
     * pass create the visible rows, so getChildAt works right afterwards.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Works only for a GradientDrawable with one solid color, whose ARGB value getDefaultColor
     * returns.
     */
    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void tutorialRowsShowTheirTextsAndTellTaps() {
        // Each bean is parsed from JSON with only title, labelTag and createDate set.
        List<TeachBean> beans = Arrays.asList(
                gson.fromJson("{\"title\":\"Trim a clip\",\"labelTag\":\"Basics\",\"createDate\":\"2024-05-01\"}", TeachBean.class),
                gson.fromJson("{\"title\":\"Add music\",\"labelTag\":\"Sound\",\"createDate\":\"2024-05-02\"}", TeachBean.class));
        TeachListAdapter adapter = new TeachListAdapter(beans);
        adapter.setOnItemClickListener((bean, position) -> taps.add(bean.getTitle() + "@" + position));
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));

        // The second row is bound to position 1.
        View row = list.getChildAt(1);
        assertEquals("Add music", text(row, R.id.tvTitle));
        assertEquals("Sound", text(row, R.id.tvTag));
        assertEquals("2024-05-02", text(row, R.id.tvTime));
        TestSupport.click(row);

        TeachImageAdapter images = new TeachImageAdapter(beans);
        images.setOnItemClickListener((bean, position) -> taps.add(bean.getTitle() + "@" + position));
        list = show(images, new LinearLayoutManager(activity));
        assertTrue(list.getChildAt(0).findViewById(R.id.image) instanceof ImageView);
        TestSupport.click(list.getChildAt(0));
        // Both adapters report the tapped bean with its adapter position: the text list's row 1
        // first, then the image list's row 0.
        assertEquals(Arrays.asList("Add music@1", "Trim a clip@0"), taps);
        // the rounded corners are the tutorial images' own, not the screen's default for later loads
        assertFalse(Glide.with(activity).load("later.png").isTransformationSet());
    }

    @Test
    public void materialCardsAreSizedFromTheScreenShowTheirPlaceholderAndTellTaps() {
        MaterialModel video = gson.fromJson("{\"title\":\"sea\",\"pathUrl\":\"http://d.files.example/files/sea.mp4\"}", MaterialModel.class);
        MaterialAdapter adapter = new MaterialAdapter(activity, true);
        adapter.setOnItemClickListener((OnItemClickListener<MaterialModel>) (position, item) -> taps.add(item.getTitle() + "@" + position));
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 3));
        // The second call passes false and still ends with three cards, so it kept the two cards
        // the first call added.
        adapter.addAll(Arrays.asList(video, video), true);
        adapter.addAll(Arrays.asList(video), false);
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getChildCount());
        View card = list.getChildAt(2);
        ImageView image = card.findViewById(R.id.image);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // A card's width is the screen width less 60 px, split over three columns, and its height
        // is the same amount split over two. For a 1080 px screen that gives 340 by 510.
        assertEquals((width - 60) / 3, image.getLayoutParams().width);
        assertEquals((width - 60) / 2, image.getLayoutParams().height);
        // a video shows its cover; it has none, so the round error image
        assertEquals(0xFF9E9E9E, color(image.getDrawable()));
        // the avatar has none either: its placeholder
        assertEquals(0xFF90A4AE, color(((ImageView) card.findViewById(R.id.circle)).getDrawable()));
        // The tap reports the third card at position 2, and the adapter records that position in
        // lastCheck.
        TestSupport.click(card);
        assertEquals(Arrays.asList("sea@2"), taps);
        assertEquals(2, adapter.lastCheck);
    }

    @Test
    public void vipPlansShowPricesTheSelectedPlanAndTellTheChoice() {
        List<VIPType> plans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Plans 0 to 3 are priced 10 to 13, and each has an old price of 99.
            plans.add(gson.fromJson("{\"name\":\"Plan " + i + "\",\"price\":\"" + (10 + i) + "\",\"oldPrice\":\"99\"}", VIPType.class));
        }
        VIPItemAdapter adapter = new VIPItemAdapter(plans, activity);
        // The listener both records the choice and moves the selection, so the color checks after
        // the tap depend on it.
        adapter.setOnItemSelectListener((money, position) -> {
            taps.add(money + "@" + position);
            adapter.setSelectedPosition(position);
        });
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));

        View first = list.getChildAt(0);
        assertEquals("￥10", text(first, R.id.tv_price));
        TextView oldPrice = first.findViewById(R.id.tv_oldPrice);
        assertEquals("￥99", oldPrice.getText().toString());
        // Only the strike-through and anti-alias bits are compared, because other paint flags may
        // also be set.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                oldPrice.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        // The first plan starts out selected, and its body uses the same background color the
        // second row takes after the tap.
        assertEquals(0xFFFFE8AF, color(first.findViewById(R.id.rl_body).getBackground()));
        assertEquals(0xFFFF5A5F, color(first.findViewById(R.id.tv_tag_vip).getBackground()));

        // Tapping the second plan's body reports price 11 at position 1 and moves the highlight
        // from row 0 to row 1.
        TestSupport.click(list.getChildAt(1).findViewById(R.id.rl_body));
        assertEquals(Arrays.asList("11@1"), taps);
        assertEquals(0xFFFFFFFF, color(list.getChildAt(0).findViewById(R.id.rl_body).getBackground()));
        assertEquals(0xFFFFE8AF, color(list.getChildAt(1).findViewById(R.id.rl_body).getBackground()));

        // a row that showed a tag and is bound again for the fourth plan shows none
        RecyclerView.ViewHolder holder = list.getChildViewHolder(first);
        // Called directly, outside the list's own binding, so only the views' contents change.
        adapter.onBindViewHolder(holder, 3);
        assertEquals("", text(first, R.id.tv_tag_vip));
    }

    @Test
    public void deletingAnUploadImageLeavesOneAddSlot() {
        // Wrapped in an ArrayList, which unlike Arrays.asList allows items to be removed and
        // added.
        UploadImgAdapter adapter = new UploadImgAdapter(activity, new ArrayList<>(Arrays.asList("clip.mp4")));
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 3));
        TestSupport.click(list.getChildAt(0).findViewById(R.id.imgDelete));
        // Once the only file is deleted, the data holds a single empty string as the add slot.
        assertEquals(Arrays.asList(""), adapter.getData());
    }
}
