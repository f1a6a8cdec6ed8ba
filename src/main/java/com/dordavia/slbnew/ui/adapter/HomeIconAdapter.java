/*
 * Builds one icon-and-name cell for each HomeInfoEntry, in list order. getView inflates a fresh
 * view_home_icon layout on every call without reusing convertView, loads the entry's icon URL
 * through ImageUtil and sets its name. getItem and getItemId return null and 0 for every position,
 * so entries are looked up in homeinfoList directly.
 */
package com.dordavia.slbnew.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.util.ImageUtil;

import java.util.List;

public class HomeIconAdapter extends BaseAdapter {
    private List<HomeInfoEntry> homeinfoList;
    private Context context;
    /**
     * The list is kept by reference, and getCount reads its size on each call, so changes to it
     * appear after the adapter is notified.
     */
    public HomeIconAdapter(List<HomeInfoEntry> homeinfoList, Context context){
        this.homeinfoList = homeinfoList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return homeinfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeInfoEntry homeInfoEntry = homeinfoList.get(position);
        View viewHomeIcon = View.inflate(context, R.layout.view_home_icon, null);
        ImageView ivIcon = viewHomeIcon.findViewById(R.id.iv_icon_img);
        TextView tvName = viewHomeIcon.findViewById(R.id.tv_icon_name);
        ImageUtil.bind(ivIcon, homeInfoEntry.getIconurl());
        tvName.setText(homeInfoEntry.getName());

        return viewHomeIcon;
    }
}
