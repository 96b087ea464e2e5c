// Stand-in for the unserved LikeButton library (com.like): told when the button is toggled.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
