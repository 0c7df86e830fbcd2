/*
 * Ads kept in JSON order; AdSelector returns the first one whose game is not installed.
 */
package com.controller.data.config;

import java.util.ArrayList;
import java.util.List;

public class AdlistsData {
	public final List<AdList> adLists = new ArrayList<AdList>();
}
