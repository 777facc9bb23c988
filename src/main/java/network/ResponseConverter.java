package network;

import errors.ErrorResult;

import http.RequestBuilder;

import retrofit2.Response;

/**
 * Turns the HTTP answer of a RequestBuilder call into the value its Single emits. The body is the
 * raw text: response.body() on success, response.errorBody() otherwise.
 */
public interface ResponseConverter {

    Object convertResponse(Response response, RequestBuilder request) throws ErrorResult;
}
