/*
 * Shows one article loaded by its view model, under a bar whose buttons act through the activity's
 * shared view model. A tap on back, like or dislike goes to the shared view model with the current
 * lead-image item. The shared view model's action stream comes back here: back navigates up, and
 * the other actions go to this screen's view model for the request. The screen collects the view
 * model's state. While loading it shows the loading item; on success it fills the headline, bar
 * title, body, related list and like and dislike selection. Internal links and related items open
 * another instance of this screen.
 */
package com.brileren.hbi.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.ArticleBarLayoutBinding
import com.brileren.hbi.databinding.ArticleLoadingItemBinding
import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.ui.MainBaseFragment
import com.brileren.hbi.ui.article.adapter.ArticleRelatedAdapter
import com.brileren.hbi.ui.article.viewmodel.ArticleFragmentViewModel
import com.brileren.hbi.ui.main.MainActivityViewModel.ArticleAction
import com.brileren.hbi.utils.ErrorCallback
import com.brileren.hbi.utils.SanityUtils
import com.hbi.core.HbiError
import com.hbi.core.ViewState
import kotlinx.coroutines.launch

/**
 * The article screen (destination `articleFragment`, argument [ARTICLE_ID]): the bar with back,
 * bookmark, like and dislike, handed to the main view model; the body; the related articles.
 */
class ArticleFragment : MainBaseFragment() {
    private val viewModel: ArticleFragmentViewModel by viewModels()
    lateinit var bar: ArticleBarLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.article_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar's view must be a data-binding layout root, or bind returns null and the !!
        // throws.
        bar = DataBindingUtil.bind(view.findViewById(R.id.article_bar))!!
        bar.lifecycleOwner = viewLifecycleOwner
        bar.setMainViewModel(sharedViewModel)
        bar.setArticleViewModel(viewModel)
        // viewModel.leadImage is null until the article has loaded, so taps before then pass a
        // null item.
        bar.rightButton.setOnClickListener { sharedViewModel.handleArticleAction(viewModel.leadImage, ArticleAction.BACK) }
        view.findViewById<View>(R.id.article_like_button).setOnClickListener { sharedViewModel.handleArticleAction(viewModel.leadImage, ArticleAction.LIKE) }
        view.findViewById<View>(R.id.article_dislike_button).setOnClickListener { sharedViewModel.handleArticleAction(viewModel.leadImage, ArticleAction.DISLIKE) }
        val onError = object : ErrorCallback {
            override fun onError(error: HbiError) = showError(view)
        }
        // A null item is dropped for every action except back, so reactions tapped before loading
        // do nothing.
        sharedViewModel.articleAction().observe(viewLifecycleOwner) { (item, action) ->
            if (action == ArticleAction.BACK) findNavController().navigateUp()
            else item?.let { viewModel.react(it, action, onError) }
        }

        val loading = ArticleLoadingItemBinding.bind(view.findViewById(R.id.article_loading))
        val content = view.findViewById<ArticleContentContainerLinearLayout>(R.id.article_content)
        content.internalLinkClick = ::openArticle
        // The bookmark callback is the view model's toggleBookmark, which takes the item and an
        // error callback.
        val relatedAdapter = ArticleRelatedAdapter(arrayListOf(), { openArticle(it.id) }, viewModel::toggleBookmark)
        view.findViewById<RecyclerView>(R.id.article_related_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = relatedAdapter
        }
        // Collection is cancelled when the view is destroyed. The StateFlow hands its newest state
        // to each new collector, so a recreated view gets the loaded article at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                loading.root.visibility = if (state is ViewState.Loading) View.VISIBLE else View.GONE
                when (state) {
                    is ViewState.Success -> {
                        view.findViewById<TextView>(R.id.article_headline).text = state.data.title
                        bar.titleText.text = state.data.title
                        // The bar's bookmark follows the article, now that it is there.
                        bar.setArticleViewModel(viewModel)
                        // The like and dislike buttons show whether the article is liked or disliked, and follow it.
                        launch {
                            // This inner collection is a child of the outer one and is cancelled
                            // with it.
                            state.data.likeDislikeState.collect {
                                view.findViewById<View>(R.id.article_like_button).isSelected = it == ArticleLikeDislikeState.LIKED
                                view.findViewById<View>(R.id.article_dislike_button).isSelected = it == ArticleLikeDislikeState.DISLIKED
                            }
                        }
                        // The body is built from the article's JSON, turned into text elements.
                        content.addElements(SanityUtils.toTextElements(state.data.json))
                        // Safe to read here because the view model sets related before it sets
                        // state to Success. The list is copied into a new ArrayList for the
                        // adapter.
                        relatedAdapter.replaceItems(ArrayList(viewModel.related))
                    }
                    is ViewState.Error -> showError(view)
                    is ViewState.Loading -> Unit
                }
            }
        }
        // Loads only the first time. After the view is recreated, for example on return from
        // another article, the view model already holds the article and its state, so no second
        // request is made. The ARTICLE_ID argument is required; without it the !! throws.
        if (viewModel.leadImage == null) viewModel.load(requireArguments().getString(ARTICLE_ID)!!)
    }

    /**
     * Pushes a new instance of this destination, each with its own view model, so back returns to
     * the previous article.
     */
    private fun openArticle(id: String) = findNavController().navigate(R.id.articleFragment, bundleOf(ARTICLE_ID to id))

    companion object {
        // The argument key under which openArticle passes the id and onViewCreated reads it.
        const val ARTICLE_ID = "articleId"
    }
}
