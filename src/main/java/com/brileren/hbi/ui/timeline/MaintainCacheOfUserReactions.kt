/*
 * Exposes the repository's reaction caching as one call and returns whatever that call returns.
 */
package com.brileren.hbi.ui.timeline

import com.brileren.hbi.networking.repository.UserReactionsRepository
import com.hbi.core.TagInterface

class MaintainCacheOfUserReactions(private val reactionsRepository: UserReactionsRepository) :
    TagInterface {
    fun cacheUserReactions() = reactionsRepository.cacheUserReactions()
}
