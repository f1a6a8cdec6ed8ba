/*
 * Feeds a ViewPager banner that seems endless: getCount reports Integer.MAX_VALUE, and
 * instantiateItem maps each position onto homeinfoList with a modulo, inflating a fresh page with
 * an image and a title. Each page is returned as its own key, which is why isViewFromObject
 * compares by identity and destroyItem removes that same view from the container. Tapping a page
 * opens its URL in an H5 screen through IntentUtils when the URL is not empty.
 */
package com.dordavia.slbnew.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.IntentUtils;

import java.util.List;

public class HomeViewpageAdapter extends PagerAdapter {
    private List<HomeInfoEntry> homeinfoList;
    private Context context;
    public HomeViewpageAdapter(List<HomeInfoEntry> homeinfoList,Context context){
        this.homeinfoList = homeinfoList;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

            // Example: with 3 entries, positions 0, 3 and 7 map to entries 0, 0 and 1, so the
            // entries repeat in order as the page index grows.
            int realPosition = position % homeinfoList.size();
            View view = View.inflate(context, R.layout.view_homeviewpage, null);
            ImageView pageImg = view.findViewById(R.id.iv_home_pageitem);
            TextView pageTitle = view.findViewById(R.id.tv_home_itemtitle);
            if (realPosition < homeinfoList.size()) {
                final HomeInfoEntry homeinfo = homeinfoList.get(realPosition);
                GlideUtil.loadImage(context,pageImg,homeinfo.getIconurl());
                pageTitle.setText(homeinfo.getName());
                //点击首页广告展开webview
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A page whose entry has a null or empty URL does nothing when tapped.
                        if(!TextUtils.isEmpty(homeinfo.getUrl())){
                            IntentUtils.showH5Activity(context, homeinfo.getUrl());
                        }
                    }
                });
            }
            container.addView(view);
            return view;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
