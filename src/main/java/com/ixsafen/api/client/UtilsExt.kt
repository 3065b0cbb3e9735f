package com.ixsafen.api.client
