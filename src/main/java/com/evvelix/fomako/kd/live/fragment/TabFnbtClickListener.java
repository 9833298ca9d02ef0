/*
 * Click and long-click listener for FN buttons that sends both to TabFNBTFragment.handleFnButton;
 * the last argument tells a long press from a tap.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;

public final class TabFnbtClickListener implements View.OnClickListener, View.OnLongClickListener {

            public final TabFNBTFragment fragment;

            public TabFnbtClickListener(TabFNBTFragment fragment) {
                this.fragment = fragment;
            }

            public final void onClick(View it) {
                TabFNBTFragment.handleFnButton(this.fragment, it, false);
            }

            public final boolean onLongClick(View it) {
                TabFNBTFragment.handleFnButton(this.fragment, it, true);
                // Returning false leaves the long press unconsumed, so the tap path can still run
                // when the finger lifts.
                return false;
            }
        }
