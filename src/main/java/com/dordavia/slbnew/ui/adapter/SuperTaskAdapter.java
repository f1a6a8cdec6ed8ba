/*
 * Shows one task row for each TaskResult, with icon, title, reward and progress. getView inflates
 * a fresh view_super_task layout on every call without reusing convertView, picks the icon URL
 * with UserUtil.getShowIconUrl and loads it through GlideUtil. Progress is rendered with
 * Html.fromHtml as the finished count in red, a slash, then the total: 3 of 10 shows a red 3
 * followed by "/10". The price is prefixed with "+" and followed by the R.string.unit text.
 * getItem and getItemId return null and 0 for every position.
 */
package com.dordavia.slbnew.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.UserUtil;

import java.util.List;

public class SuperTaskAdapter extends BaseAdapter {
    private List<TaskResult> taskResultList;
    private Context context;
    public SuperTaskAdapter(List<TaskResult> taskResults, Context context){
        this.taskResultList = taskResults;
        this.context = context;
    }
    @Override
    public int getCount() {
        return taskResultList.size();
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
        TaskResult taskResult = taskResultList.get(position);
        View viewSuperTask = View.inflate(context, R.layout.view_super_task, null);
        ImageView iconImg = viewSuperTask.findViewById(R.id.iv_item_img);
        TextView taskTitle = viewSuperTask.findViewById(R.id.tv_item_title);
        TextView taskPrice = viewSuperTask.findViewById(R.id.tv_item_price);
        TextView taskProgress = viewSuperTask.findViewById(R.id.tv_item_progress);
        // Both the small and the full icon URL are passed; UserUtil.getShowIconUrl returns the one
        // that is shown.
        String iconUrl = UserUtil.getShowIconUrl(taskResult.iconUrlSmall,taskResult.iconUrl);
        GlideUtil.loadImage(context,iconImg,iconUrl);
        //进度
        taskProgress.setText(Html.fromHtml("<font color='#FF0000'>" + taskResult.finishedCount+"</font>/"+taskResult.count ));
        //金额
        taskPrice.setText("+"+taskResult.price + ResourcesUtil.getString(R.string.unit));
        //标题
        taskTitle.setText(taskResult.title);

        return viewSuperTask;
    }
}
