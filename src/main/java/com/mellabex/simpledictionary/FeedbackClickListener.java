/*
 * A stateless click handler shared through one static instance; a click on any view opens the
 * feedback dialog through TtsSupport.
 */
package com.mellabex.simpledictionary;

import android.view.View;

import app.search.TtsSupport;

public final class FeedbackClickListener implements View.OnClickListener {
  public static final FeedbackClickListener instance = new FeedbackClickListener();

  public FeedbackClickListener() {
  }

  @Override
  public final void onClick(View it) {
    TtsSupport.showFeedbackDialog();
  }
}
