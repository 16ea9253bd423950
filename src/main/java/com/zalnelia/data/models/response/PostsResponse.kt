package com.zalnelia.data.models.response

import com.zalnelia.data.models.Post

/**
 * page is the page that was returned; callers ask for page + 1 next.
 */
data class PostsResponse(
    val posts: List<Post>? = null,
    val page: Long? = null
)
