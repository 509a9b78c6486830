// Stand-in for the Facebook SDK: the response of a graph request.
package com.facebook;

public class GraphResponse {
    GraphResponse(GraphRequest request) {
    }
}
