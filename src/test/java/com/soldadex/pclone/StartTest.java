package com.soldadex.pclone;

/** The start (AppStart) as a test of the build: consent first, then the four tabs. */
public class StartTest extends AppStart {
}
