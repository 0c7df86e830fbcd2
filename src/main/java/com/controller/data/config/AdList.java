package com.controller.data.config;

// An ad's image URL, and the package of the game that it promotes.
public class AdList {
	public String promote;
	public String packageName;
}
