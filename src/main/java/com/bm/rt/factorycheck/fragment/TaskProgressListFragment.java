/*
 * Lists TaskProgress.TaskFragment items in a RecyclerView with a vertical LinearLayoutManager. The
 * list and the view may arrive in either order. setData stores the values and shows them at once
 * only when the view exists, and onCreateView shows stored values after building the view.
 * onDestroyView drops the view reference, so a later setData only stores values until a new view
 * is built.
 */
package com.bm.rt.factorycheck.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.TaskProgressListAdapter;
import com.bm.rt.factorycheck.bean.TaskProgress;

import java.util.List;

/**
 * 任务进度时间轴。TaskProgressFragment 把它放进 fl_task_content，每次取到任务后调用 setData。
 */
public class TaskProgressListFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Null until setData; it outlives the view, so onCreateView can show it again.
     */
    private List<TaskProgress.TaskFragment> mList;
    private String mSuperviseId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_progress_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setData may have come before the view existed
        if (mList != null) {
            showData();
        }
        return view;
    }

    public void setData(List<TaskProgress.TaskFragment> list, String superviseId) {
        mList = list;
        mSuperviseId = superviseId;
        if (recyclerView != null) {
            showData();
        }
    }

    private void showData() {
        // Builds a fresh adapter on every call; callers must ensure recyclerView is not null.
        recyclerView.setAdapter(new TaskProgressListAdapter(getActivity(), mList, mSuperviseId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}
