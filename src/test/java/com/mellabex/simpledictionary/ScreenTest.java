package com.mellabex.simpledictionary;

import app.search.SearchDao;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** A test of the app's screens: MainActivity is started before each test and stopped after it. */
public abstract class ScreenTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected SearchDao dao;

    @Before
    public void setUp() {
        controller = Screens.start();
        activity = controller.get();
        dao = Screens.dao(activity);
    }

    @After
    public void tearDown() {
        Screens.stop(controller);
    }
}
