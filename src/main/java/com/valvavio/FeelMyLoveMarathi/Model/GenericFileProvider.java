/*
 * Empty FileProvider subclass; FeedAdapter's share URIs use an authority ending in its class name.
 */
package com.valvavio.FeelMyLoveMarathi.Model;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
