/*
 * Serves rows to an AdapterView from a List and a layout id, using data binding. getView inflates
 * the layout only when no recycled view is given and stores its binding in the view's tag, so
 * recycled rows reuse it. Subclasses then fill the binding in bindObj and can adjust the row in
 * operateView. setList swaps the data and refreshes the view.
 */
package com.dordavia.slbnew.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseBindingAdapter<T, W extends ViewDataBinding> extends BaseAdapter {
    private List<T> list;
    protected Context context;
    int itemId;

    /**
     * Leaves list null, so getCount returns 0 until setList is called; itemId stays 0.
     */
    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    public BaseBindingAdapter(Context context, List<T> list, int itemId) {
        this.list = list;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, itemId, null);
            // Keeping the binding in the tag lets a recycled convertView skip inflating and
            // binding again; the cast below relies on every tagged view having come from this
            // branch.
            convertView.setTag(DataBindingUtil.bind(convertView));
        }
        // A null list or a null element returns the row without calling bindObj, so a recycled
        // view keeps whatever it showed last.
        if (list == null) {
            return convertView;
        }
        if (list.get(position) == null) {
            return convertView;
        }
        W binding = (W) convertView.getTag();
        T obj = list.get(position);
        bindObj(binding, obj);
        operateView(convertView, obj);
        return convertView;
    }

    public void operateView(View convertView, T obj) {
    }

    public abstract void bindObj(W mBinding, T obj);

    /**
     * notifyDataSetChanged makes the attached view call getCount and getView again against the new
     * list.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

}
