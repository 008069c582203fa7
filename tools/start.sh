#!/usr/bin/env bash
# The start: runs the stand-in API server (stubs/server) on this machine and the launcher activity
# in Robolectric (the host), then prints the activity reached and the texts on its screen.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/Server.java stubs/server/data 80 > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dhosts.file="$PWD/stubs/hosts" | grep -v '^\[' || true
echo "== requests the server saw:"
cat target/server.log
