package app.reactive;

import android.view.View;

import app.list.RecyclerAdapter;

/**
 * Told which row of a RecyclerAdapter was tapped. The adapter calls onItemChildClick, which
 * passes the position on to onItemClick.
 */
public interface ItemClickListener {

    void onItemClick(int position);

    void onItemChildClick(RecyclerAdapter adapter, View view, int position);
}
