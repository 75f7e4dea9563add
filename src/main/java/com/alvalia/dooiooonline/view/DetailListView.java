/*
 * List dialog whose views exist only after initViews runs. That method inflates the layout, keeps
 * the ListView for getListView and lets the close text dismiss the dialog.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alvalia.dooiooonline.R;

/**
 * List dialog with a title and a close text; the caller sets the list's adapter.
 */
public final class DetailListView extends BaseDialog
  implements View.OnClickListener
{
  private ListView listView;

  public DetailListView(Context context)
  {
    super(context);
  }

  public final void initViews() {
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_dialog, null);
    super.setContentView(contentView);
    // Until initViews has run this field is null, and so is the result of getListView.
    this.listView = ((ListView)contentView.findViewById(R.id.lv_list_content));
    contentView.findViewById(R.id.tv_list_close).setOnClickListener(this);
  }

  public final ListView getListView() {
    return this.listView;
  }

  /**
   * Only the close text registers this listener, so any click that reaches it closes the dialog.
   */
  public final void onClick(View v) {
    dismiss();
  }
}
