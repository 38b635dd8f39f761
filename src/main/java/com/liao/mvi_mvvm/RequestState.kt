/*
 * Enum of four request stages, from Nothing through Requesting to Success or Error.
 */
package com.liao.mvi_mvvm

/**
 * 请求的状态
 */
enum class RequestState {
    Nothing, Requesting, Success, Error
}
