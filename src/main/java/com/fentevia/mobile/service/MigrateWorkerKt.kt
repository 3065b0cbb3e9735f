package com.fentevia.mobile.service
