/*
 * Empty marker type that the presenter factory returns its presenters as.
 */
package com.daldalix.lafargesafety.presenters;

public interface BasePresenter {}
