package com.quamenix.pregnancy.helper;

/**
 * Clicks on a row of a post list: the post itself and its like button.
 */
public interface PostInterface {
    void like_click(int position);

    void post_click(int position);
}
