// Stand-in for com.jacksonandroidnetworking.JacksonParserFactory (Fast Android Networking's Jackson
// parser), not served here: the factory AndroidNetworking is given at start.
package com.jacksonandroidnetworking

import com.androidnetworking.interfaces.Parser

/**
 * Holds no Jackson ObjectMapper and converts nothing, unlike the library's Jackson-backed factory.
 */
class JacksonParserFactory : Parser.Factory()
