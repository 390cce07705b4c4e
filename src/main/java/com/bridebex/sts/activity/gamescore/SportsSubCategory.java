package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.SportsSubCategoryAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.model.SportsDataFactory;
import com.bridebex.sts.ws.model.SportsName;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The game-score menu of one sport (NCAAMB, NCAAWB, NCAAHockey or NHL): a row for each of
 * Schedules, Rankings and Standings. The sport's GroupPosition name comes in the
 * SportsNameIntent extra and is kept in the static sportsName, which the rows pass on.
 * </p>
 */
public class SportsSubCategory extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the menu's adapter reads it when a row is tapped; each onCreate overwrites it.
     */
    public static String sportsName;
    public static String SportsNameIntent = "SportsNameIntent";

    private RecyclerView subCategoryList;
    private TextView toolBar, backButton;
    private Typeface fontOpenSansBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_sub_category);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        initViews();
    }

    private void initViews() {
        subCategoryList = (RecyclerView) findViewById(R.id.recycler_sports_sub_category);
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        toolBar.setTypeface(fontOpenSansBold);
        backButton = (TextView) findViewById(R.id.textBack);
        backButton.setOnClickListener(this);

        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra(SportsNameIntent);
        }
        setupViews();
    }

    private void setupViews() {
        // The sport's own title from the sports menu, e.g. "NCAA MB"; the layout's title otherwise.
        for (SportsName sport : SportsDataFactory.makeSports()) {
            if (sport.getEnumName().equals(sportsName)) {
                toolBar.setText(sport.getTitle());
            }
        }
        SportsSubCategoryAdapter adapter = new SportsSubCategoryAdapter(this, SportsSubcategoryDataFactory.makeSubcategories(sportsName));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(32, 32);
        subCategoryList.setLayoutManager(new LinearLayoutManager(this));
        subCategoryList.addItemDecoration(builder.build());
        subCategoryList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    /**
     * One menu row: the sport's image, the sub-category's title (the SportsSubcategory constant's
     * name, which the adapter matches to pick the screen) and the arrow icon.
     */
    public static class SportsSubcategoryDataFactory {
        private int image;
        private String title;
        private int icon;

        public SportsSubcategoryDataFactory(int image, String title, int icon) {
            this.image = image;
            this.title = title;
            this.icon = icon;
        }

        public int getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

        /**
         * One row per SportsSubcategory constant, in declaration order. The two basketball sports
         * show the basketball image, the hockey sports the hockey image.
         */
        public static List<SportsSubcategoryDataFactory> makeSubcategories(String sportsName) {
            int image = EnumConstants.GroupPosition.NCAAMB.name().equalsIgnoreCase(sportsName)
                    || EnumConstants.GroupPosition.NCAAWB.name().equalsIgnoreCase(sportsName)
                    ? R.drawable.icon_basket_ball : R.drawable.icon_hockey_ball;
            List<SportsSubcategoryDataFactory> list = new ArrayList<>();
            for (EnumConstants.SportsSubcategory subcategory : EnumConstants.SportsSubcategory.values()) {
                list.add(new SportsSubcategoryDataFactory(image, subcategory.name(), R.drawable.arrow_right_grey));
            }
            return list;
        }
    }
}
