/*
 * Empty common base for ApiClient and LegacyApiClient; it adds no members.
 */
package com.obtevia.xilnexotm.data.remote;

abstract class RemoteBase {
}
