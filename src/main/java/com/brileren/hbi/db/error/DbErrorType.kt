/*
 * Names the two database failures: reading articles and adding articles.
 */
package com.brileren.hbi.db.error

enum class DbErrorType {
    GET_ARTICLES_ERROR,
    ADD_ARTICLES_ERROR;
}
