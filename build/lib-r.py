#!/usr/bin/env python3
"""Writes the R class of each library package that has resources, as the Android build does: the symbols that
the library's R.txt lists, with the ids that aapt gave them in the app's resource table (the app's R.txt).
Debian's aapt (v1) knows no res/navigation folder, so the app's navigation graphs stand in res/xml (referenced as
@xml/NAME in other resources); R.navigation, which the code reads, gets the same ids as R.xml for each of them.
Usage: lib-r.py APP_R_TXT AARS_DIR OUT_DIR APP_PACKAGE APP_RES_DIR"""
import os, re, sys
from collections import defaultdict

app_r, aars, out, app_package, app_res = sys.argv[1:6]

def read(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table

app = read(app_r)

# aapt v1 doesn't know android:lStar (API 31), so aapt.sh drops its declarations from the libraries' values; the
# libraries' code still reads it (ColorStateListItem_android_lStar), so it goes back into their styleables with its
# framework id, in id order, as the Android build has it.
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}

def add_framework_attr(styleable, attr):
    java_type, array = app[('styleable', styleable)]
    values = [int(v, 16) for v in array.strip('{} ').split(',') if v.strip()]
    fields = [name for (kind, name), (t, v) in app.items()
              if kind == 'styleable' and t == 'int' and name.startswith(styleable + '_') and int(v) < len(values)]
    merged = sorted(values + [NEWER_FRAMEWORK_ATTRS[attr]])
    for name in fields:
        app[('styleable', name)] = ('int', str(merged.index(values[int(app[('styleable', name)][1])])))
    app[('styleable', f'{styleable}_android_{attr}')] = ('int', str(merged.index(NEWER_FRAMEWORK_ATTRS[attr])))
    app[('styleable', styleable)] = (java_type, '{ ' + ', '.join(f'0x{v:08x}' for v in merged) + ' }')

packages = defaultdict(set)
for name in sorted(os.listdir(aars)):
    r_txt, manifest = os.path.join(aars, name, 'R.txt'), os.path.join(aars, name, 'AndroidManifest.xml')
    if not (os.path.isfile(r_txt) and os.path.isfile(manifest)):
        continue
    match = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if match and match.group(1) != app_package:
        packages[match.group(1)].update(read(r_txt).keys())

for kind, name in sorted(set().union(*packages.values())):
    for attr in NEWER_FRAMEWORK_ATTRS:
        styleable = name[:-len('_android_' + attr)]
        if kind == 'styleable' and name.endswith('_android_' + attr) and (kind, name) not in app \
                and (kind, styleable) in app:
            add_framework_attr(styleable, attr)

for package, symbols in packages.items():
    by_type = defaultdict(list)
    for kind, name in sorted(symbols):
        if (kind, name) in app:
            by_type[kind].append((name,) + app[(kind, name)])
    if not by_type:
        continue
    lines = [f'package {package};', '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append(f'  public static final class {kind} {{')
        for name, java_type, value in by_type[kind]:
            if java_type == 'int[]':
                lines.append(f'    public static final int[] {name} = {value.replace("{", "{").strip()};')
            else:
                lines.append(f'    public static final int {name} = {value};')
        lines.append('  }')
    lines.append('}')
    directory = os.path.join(out, *package.split('.'))
    os.makedirs(directory, exist_ok=True)
    open(os.path.join(directory, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')

graphs = []
xml_dir = os.path.join(app_res, 'xml')
for name in sorted(os.listdir(xml_dir)) if os.path.isdir(xml_dir) else []:
    if name.endswith('.xml') and re.search(r'<navigation[\s>]', open(os.path.join(xml_dir, name), encoding='utf-8').read()):
        graph = name[:-4]
        graphs.append(f'    public static final int {graph} = {app[("xml", graph)][1]};')
if graphs:
    app_java = os.path.join(out, *app_package.split('.'), 'R.java')
    text = open(app_java, encoding='utf-8').read()
    navigation = '  public static final class navigation {\n' + '\n'.join(graphs) + '\n  }\n'
    text = text[:text.rstrip().rindex('}')] + navigation + '}\n'
    open(app_java, 'w', encoding='utf-8').write(text)
