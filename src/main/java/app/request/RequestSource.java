/*
 * Exposes a RequestConfig and a Request through two methods.
 */
package app.request;

import androidx.viewbinding.ViewBindings;

public interface RequestSource {

	RequestConfig getConfig();

	Request request();

}
